/*
 * The condition is met only when settings are enabled and either count is positive or present
 * details report active. Details are fetched only after hasDetails returns true.
 */
package unnamed;

public final class AttentionChecker extends BooleanCondition
{
    public final UserSettings profile;
    
    public AttentionChecker(final UserSettings profile) {
        this.profile = profile;
    }
    
    @Override
    public final boolean isMet() {
        final UserSettings profile = this.profile;
        return (profile.isEnabled() && (profile.getPrimaryCount() > 0 || profile.getSecondaryCount() > 0 || (profile.hasDetails() && profile.getDetails().isActive())));
    }
}
