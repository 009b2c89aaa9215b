package unnamed;

/**
 * One page of the onboarding: its Lottie animation, its title and text, and whether it is the last
 * page, which offers the way on to the session.
 */
public final class OnBoardingPage {
    public final int animation;
    public final int titleRes;
    public final int textRes;
    public final boolean isLastPage;

    public OnBoardingPage(int animation, int titleRes, int textRes, boolean isLastPage) {
        this.animation = animation;
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.isLastPage = isLastPage;
    }
}
