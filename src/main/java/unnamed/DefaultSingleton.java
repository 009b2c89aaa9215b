package unnamed;

public final class DefaultSingleton extends CloneableModel {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
