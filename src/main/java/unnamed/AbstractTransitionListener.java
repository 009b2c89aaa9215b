/*
 * Gives every TransitionListener callback an empty body, so a subclass overrides only the
 * callbacks it needs and the rest do nothing.
 */
package unnamed;

public abstract class AbstractTransitionListener implements TransitionListener {
    @Override
    public void a(Transition2 transition) {
    }

    @Override
    public void b(Transition2 transition) {
    }

    @Override
    public void c(Transition2 transition) {
    }

    @Override
    public void e(Transition2 transition) {
    }

    @Override
    public void f(Transition2 transition) {
    }
}
