/*
 * View type whose typeName is always the fixed string "view".
 */
package unnamed;

public final class ViewTypeSpec extends BaseViewType implements ViewTypeMarker {
    @Override
    public String typeName() {
        return "view";
    }
}
