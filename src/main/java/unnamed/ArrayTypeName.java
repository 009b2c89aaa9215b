/*
 * Wraps a member descriptor and reports its name with "Array" appended, so "item" becomes
 * "itemArray".
 */
package unnamed;

public final class ArrayTypeName extends DescriptorWrapper {
    public final String arrayName;

    public ArrayTypeName(MemberDescriptor descriptor) {
        super(descriptor);
        this.arrayName = descriptor.getName() + "Array";
    }

    @Override
    public final String getName() {
        return this.arrayName;
    }
}
