/*
 * Immutable value holding one recorded process exit: process id and name, a reason code, an
 * importance level, two long statistics, a timestamp, an optional trace file path and an optional
 * list. Equality and hashing cover every field, so two instances built from the same arguments
 * compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfo extends ExitInfoBase {
    public final List buildIdMappingForArch;
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long primaryStat;
    public final long secondaryStat;
    public final long timestamp;
    public final String traceFile;

    /**
     * Arguments map in order to pid, processName, reasonCode, importance, primaryStat,
     * secondaryStat, timestamp, traceFile and buildIdMappingForArch; nothing is checked, yet
     * equals and hashCode call processName directly, so a null name makes both throw
     * NullPointerException.
     */
    public ApplicationExitInfo(int i, String str, int i2, int i3, long j, long j2, long j3, String str2, List list) {
        this.pid = i;
        this.processName = str;
        this.reasonCode = i2;
        this.importance = i3;
        this.primaryStat = j;
        this.secondaryStat = j2;
        this.timestamp = j3;
        this.traceFile = str2;
        this.buildIdMappingForArch = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApplicationExitInfo) {
            ApplicationExitInfo other = (ApplicationExitInfo) obj;
            String str = this.traceFile;
            List list = this.buildIdMappingForArch;
            // traceFile and the list may be null, and a null field matches only a null field on
            // the other instance.
            if (this.pid == other.pid && this.processName.equals(other.processName) && this.reasonCode == other.reasonCode && this.importance == other.importance && this.primaryStat == other.primaryStat && this.secondaryStat == other.secondaryStat && this.timestamp == other.timestamp && (str != null ? str.equals(other.traceFile) : other.traceFile == null) && (list != null ? list.equals(other.buildIdMappingForArch) : other.buildIdMappingForArch == null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.pid;
        int hashCode = this.processName.hashCode();
        int i2 = this.reasonCode;
        int i3 = this.importance;
        long j = this.primaryStat;
        long j2 = this.secondaryStat;
        long j3 = this.timestamp;
        String str = this.traceFile;
        // Each step XORs one field into the running value and multiplies by 1000003; a long is
        // first folded to int by XORing its high 32 bits into the low 32, e.g. 2^32 + 5 folds to 1
        // ^ 5 = 4, and a null traceFile or list contributes 0.
        int hashCode2 = (((((((((((((((i ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ i2) * 1000003) ^ i3) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003) ^ (str == null ? 0 : str.hashCode())) * 1000003;
        List list = this.buildIdMappingForArch;
        return hashCode2 ^ (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + "" + this.primaryStat + "" + this.secondaryStat + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
    }
}
