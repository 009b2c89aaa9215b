/*
 * Maps each SubscriptionFormEvent ordinal to a case number for a switch. The static block fills it
 * once, when the class loads.
 */
package unnamed;

/** The subscriber form callback's cases for each form event (0 = its default case). */
final class SubscriptionEventMapping {
    /**
     * The array is sized by the enum's value count, so every ordinal has a slot. DEFAULT and ERROR
     * are never assigned and keep 0. ERROR, ordinal 3, maps to 0, while SAVING, ordinal 4, maps to
     * 3.
     */
    static final int[] $SwitchMap$unnamed$SubscriptionFormEvent = new int[SubscriptionFormEvent.values().length];

    static {
        int[] cases = $SwitchMap$unnamed$SubscriptionFormEvent;
        cases[SubscriptionFormEvent.LOADING.ordinal()] = 1;
        cases[SubscriptionFormEvent.SUCCESS.ordinal()] = 2;
        cases[SubscriptionFormEvent.SAVING.ordinal()] = 3;
        cases[SubscriptionFormEvent.FIRST_NAME_ERROR.ordinal()] = 4;
        cases[SubscriptionFormEvent.LAST_NAME_ERROR.ordinal()] = 5;
        cases[SubscriptionFormEvent.BIRTH_DATE_ERROR.ordinal()] = 6;
        cases[SubscriptionFormEvent.DOCUMENT_NUMBER_ERROR.ordinal()] = 7;
        cases[SubscriptionFormEvent.EMAIL_ERROR.ordinal()] = 8;
        cases[SubscriptionFormEvent.PHONE_ERROR.ordinal()] = 9;
        cases[SubscriptionFormEvent.CHECKBOX_ERROR.ordinal()] = 10;
        cases[SubscriptionFormEvent.ADDRESS_ERROR.ordinal()] = 11;
    }

    private SubscriptionEventMapping() {
    }
}
