/*
 * Immutable value holding eight strings describing a flow, with data-class style equals, hashCode
 * and toString plus a masked copy helper. flowId, flowType and screen must be non-null for
 * hashCode to work; entryPoint and the last four fields may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SimContext {
    public final String flowId;
    public final String flowType;
    public final String entryPoint;
    public final String screen;
    public final String country;
    public final String watchModel;
    public final String paymentProvider;
    public final String billingPeriod;

    public SimContext(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        this.flowId = str;
        this.flowType = str2;
        this.entryPoint = str3;
        this.screen = str4;
        this.country = str5;
        this.watchModel = str6;
        this.paymentProvider = str7;
        this.billingPeriod = str8;
    }

    /**
     * Keeps flowId, flowType, entryPoint and screen from the source and fills the last four fields
     * from str to str4, except that set bits 16, 32, 64 and 128 of i keep the source's country,
     * watchModel, paymentProvider and billingPeriod. Example: i = 80 (16 + 64) keeps country and
     * paymentProvider, and takes watchModel from str2 and billingPeriod from str4.
     */
    public static SimContext copy$default(SimContext simContext, String str, String str2, String str3, String str4, int i) {
        String str5 = simContext.flowId;
        String str6 = simContext.flowType;
        String str7 = simContext.entryPoint;
        String str8 = simContext.screen;
        if ((i & 16) != 0) {
            str = simContext.country;
        }
        if ((i & 32) != 0) {
            str2 = simContext.watchModel;
        }
        if ((i & 64) != 0) {
            str3 = simContext.paymentProvider;
        }
        if ((i & 128) != 0) {
            str4 = simContext.billingPeriod;
        }
        // Throws NullPointerException when the source's flowId is null.
        str5.getClass();
        return new SimContext(str5, str6, str7, str8, str, str2, str3, str4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimContext)) {
            return false;
        }
        SimContext simContext = (SimContext) obj;
        // flowId and the four trailing fields use null-safe comparison; flowType and screen are
        // compared with equals on this instance's values.
        return Intrinsics.areEqual(this.flowId, simContext.flowId) && this.flowType.equals(simContext.flowType) && Intrinsics.areEqual(this.entryPoint, simContext.entryPoint) && this.screen.equals(simContext.screen) && Intrinsics.areEqual(this.country, simContext.country) && Intrinsics.areEqual(this.watchModel, simContext.watchModel) && Intrinsics.areEqual(this.paymentProvider, simContext.paymentProvider) && Intrinsics.areEqual(this.billingPeriod, simContext.billingPeriod);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added after multiplying the running total by 31, with null fields
        // contributing 0.
        int c = (this.flowId.hashCode() * 31 + this.flowType.hashCode()) * 31;
        String str = this.entryPoint;
        int c2 = ((c + (str == null ? 0 : str.hashCode())) * 31 + this.screen.hashCode()) * 31;
        String str3 = this.country;
        int i = (c2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.watchModel;
        int i2 = (i + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.paymentProvider;
        int i3 = (i2 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.billingPeriod;
        return i3 + (str6 == null ? 0 : str6.hashCode());
    }

    @Override
    public final String toString() {
        // Produces text such as SimContext(flowId=a, flowType=b, entryPoint=null, ...), printing
        // nulls literally.
        StringBuilder k = new StringBuilder("SimContext(flowId=").append(this.flowId).append(", flowType=").append(this.flowType).append(", entryPoint=");
        k.append(this.entryPoint).append(", screen=").append(this.screen).append(", country=");
        k.append(this.country).append(", watchModel=").append(this.watchModel).append(", paymentProvider=");
        return k.append(this.paymentProvider).append(", billingPeriod=").append(this.billingPeriod).append(")").toString();
    }
}
