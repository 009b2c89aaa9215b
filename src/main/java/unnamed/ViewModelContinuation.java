/*
 * Continuation for ChatSyncer.runTask. On resume it stores the result, sets the sign bit of label
 * and calls runTask again with this.
 */
package unnamed;

public final class ViewModelContinuation extends fo0 {
    public ChatSyncer savedViewModel;
    public Object result;
    public int label;
    public final ChatSyncer viewModel;

    public ViewModelContinuation(ChatSyncer chatSyncer, fo0 completion) {
        super(completion);
        this.viewModel = chatSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatSyncer.runTask(this.viewModel, this);
    }
}
