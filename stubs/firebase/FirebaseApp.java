// Stand-in for Firebase's FirebaseApp: the app's one default instance.
package firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        // This is never absent here; Firebase throws when the default app isn't initialized.
        return DEFAULT;
    }
}
