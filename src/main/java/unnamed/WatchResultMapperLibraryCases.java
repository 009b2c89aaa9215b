package unnamed;

// Library-internal cases moved out of WatchResultMapper (kinds 5 (with its (ia4) constructor), 12, 13: minified
// library types ia4/ww0/xi3, WorkManager id list qj4/ji, state ac5): no app code creates them; left out of the
// build, see README

public final class WatchResultMapperLibraryCases {
    public final int caseId;

    /**
     * This constructor always selects case 5.
     */
    public WatchResultMapperLibraryCases(ia4 source) {
        this.caseId = 5;
    }
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 5:
                ((ww0) p1).getClass();
                // This case never returns normally: it always throws an xi3, rethrown without
                // being declared.
                throw sneakyThrow(new xi3(0));
            case 12:
                SQLiteStatement idStatement = (SQLiteStatement) p1;
                idStatement.getClass();
                qj4 ids = new qj4();
                while (idStatement.step()) {
                    // The cast keeps only the low 32 bits of the long, so 4294967297 becomes 1.
                    ids.add((int) idStatement.getLong(0));
                }
                return ji.a(ids);
            case 13:
                ac5 state = (ac5) p1;
                state.getClass();
                // True only when both e and m are false.
                return Boolean.valueOf(!(state.e || state.m));
        }
        return null;
    }
}
