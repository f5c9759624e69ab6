package androidx.recyclerview;

public final class a {
    // Attribute resource ids of the styleable.
    public static final int[] a = {16842948, 16842987, 16842993, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969347, 2130969755, 2130969927, 2130969942};

    /**
     * The constructor is private, so this holder is never instantiated outside the class.
     */
    private a() {
    }
}
