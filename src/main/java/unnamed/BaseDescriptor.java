/*
 * Descriptor base that carries a DescriptorInfo whose value must be present at construction, and
 * builds its final descriptor by merging that info with getDescriptorId().
 */
package unnamed;

import java.util.UUID;

public abstract class BaseDescriptor extends DescriptorBase {

    public final DescriptorInfo descriptor;

    public BaseDescriptor(
        String name,
        DescriptorBase parent,
        DescriptorInfo descriptor,
        DescriptorOptions options
    ) {
        super(name, parent, options);
        // Both constructors run this check after the super call, so a missing value fails
        // construction; a null descriptor throws as soon as its value is read.
        ArgumentChecks.checkPresent(descriptor.value);
        this.descriptor = descriptor;
    }

    public BaseDescriptor(
        String name,
        UUID transform,
        String desc,
        DescriptorInfo descriptor,
        DescriptorOptions options
    ) {
        super(name, transform, desc, options);
        ArgumentChecks.checkPresent(descriptor.value);
        this.descriptor = descriptor;
    }

    @Override
    public final DescriptorInfo buildDescriptor() {
        return DescriptorInfo.merge(descriptor, getDescriptorId());
    }
}
