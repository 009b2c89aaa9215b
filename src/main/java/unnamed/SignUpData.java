package unnamed;

/**
 * The account of a user who signs up through another service (DeleteContactJob case 5): the
 * e-mail, which is also the user name, the password, the names and the URL of the picture, which
 * may be null.
 */
public final class SignUpData {
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final String imageUrl;

    public SignUpData(String email, String password, String firstName, String lastName, String imageUrl) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.imageUrl = imageUrl;
    }
}
