package unnamed;

import android.view.View;

/**
 * The name that the link step's state callback (LambdaDispatcher case 0) and its colour choice
 * (ActionClickListener2 case 0) give its view binding, LinkwatchFragmentLinkStepBinding: the
 * progress bar, the flipper between the IMEI form (0), the watch's colour (1), not found (2) and
 * linked (3), the IMEI field and the next button. The link step of this version has no colour
 * choice, so the three colour cards are null.
 */
public abstract class LinkStepBinding extends FragmentBinding2 {
    public final View progressBar;
    public final View flipper;
    public final View imeiInput;
    public final View nextButton;
    public final View cardPink = null;
    public final View cardBlue = null;
    public final View cardBlack = null;

    protected LinkStepBinding(View progressBar, View flipper, View imeiInput, View nextButton) {
        super(imeiInput);
        this.progressBar = progressBar;
        this.flipper = flipper;
        this.imeiInput = imeiInput;
        this.nextButton = nextButton;
    }
}
