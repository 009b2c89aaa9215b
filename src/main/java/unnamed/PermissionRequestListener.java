package unnamed;

/**
 * A screen that asks for a permission by request code (2 for the phone's contacts, 4 for the
 * camera) and goes on once it is granted.
 */
public interface PermissionRequestListener {
    void handlePermissionResult(int requestCode);
}
