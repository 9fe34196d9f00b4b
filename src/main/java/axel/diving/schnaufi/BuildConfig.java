package axel.diving.schnaufi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
