/*
 * Sends chat actions by wrapping each one in a task object and passing it to
 * ChatDataSource.execute with the api, a continuation and two boolean flags. Each method either
 * passes a suspension marker back or finishes with a result. The runner also holds a one-permit
 * semaphore.
 */
package unnamed;

public final class ChatActionRunner {
    public final ChatApi api;
    public final Semaphore sendLock;

    public ChatActionRunner(ChatApi api) {
        this.api = api;
        // A single permit lets only one holder in at a time.
        this.sendLock = new Semaphore(1);
    }

    public final Object sendTextMessage(String text, az4 continuation) {
        DatabaseOperation databaseOperation = new DatabaseOperation(text, 4);
        return ChatDataSource.execute(
                continuation, api, true, false, databaseOperation);
    }

    public final Object sendMessage(ChatLastViewedEntity chatEntity, az4 continuation) {
        DispatchTask2 supplier = new DispatchTask2(0, this, chatEntity);
        Object result = ChatDataSource.execute(continuation, api, false, true, supplier);
        // If execution suspends, the marker goes back to the caller unchanged. Otherwise the
        // result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
