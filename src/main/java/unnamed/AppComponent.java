package unnamed;

public final class AppComponent implements RetainedComponent, ViewModelEntryPoint, ComponentHolder {

    public final AppComponent self;

    public final ViewModelComponentBuilder builder;

    public final Provider3 provider;

    public AppComponent(ViewModelComponentBuilder viewModelComponentBuilder) {
        AppComponent appComponent = this;
        // self is this same instance. The provider is built once per component.
        this.self = appComponent;
        this.builder = viewModelComponentBuilder;
        this.provider = ScopedProvider.of(new LifecycleFactory());
    }
}
