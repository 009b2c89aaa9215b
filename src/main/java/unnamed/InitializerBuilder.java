package unnamed;

import com.parse.ParseUser;

import java.util.Date;
import java.util.Objects;

/**
 * Tells the login view models where a signed-in account goes next: the terms while they are not
 * accepted, the missing-data form while its phone (or, when asked for, its birthday) is missing,
 * else the end of the login.
 */
public final class InitializerBuilder {
    public final ParseAccountUtils accountUtils;

    public InitializerBuilder(ParseAccountUtils accountUtils) {
        this.accountUtils = accountUtils;
    }

    public final LoginResult checkUserStatus(ParseUser user, boolean shouldCheckBirthDate) {
        if (!Objects.equals(user.get("acceptedNewTOS"), true)) {
            return new NewUserResult(user);
        }
        final Object phone = user.get("phone");
        final boolean phoneValid = CountryRepository.isValidPhone(phone instanceof String ? (String) phone : null);
        final Object birthday = user.get("birthday");
        if (phoneValid && (birthday instanceof Date || !shouldCheckBirthDate)) {
            return LoginCompleteResult.INSTANCE;
        }
        return MissingDataResult.INSTANCE;
    }
}
