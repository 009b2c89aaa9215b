package unnamed;

public enum ConsentType {
    STORAGE(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE),
    DMA(ConsentSignal.AD_USER_DATA);

    public final ConsentSignal[] consentTypes;

    ConsentType(ConsentSignal... consentTypeArr) {
        this.consentTypes = consentTypeArr;
    }
}
