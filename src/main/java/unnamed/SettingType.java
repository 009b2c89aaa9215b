package unnamed;

/** What a watch settings save changed (UPDATED_*) or failed to change (*_ERROR). */
public enum SettingType {
    UPDATED_TIMEZONE,
    TIMEZONE_ERROR,
    UPDATED_LANGUAGE,
    LANGUAGE_ERROR,
    UPDATED_SOUND,
    SOUND_ERROR,
    UPDATED_AUTO_ANSWER,
    AUTO_ANSWER_ERROR
}
