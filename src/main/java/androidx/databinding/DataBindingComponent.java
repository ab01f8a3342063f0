package androidx.databinding;

/**
 * The app's binding component: every @BindingAdapter in com.dalvizo.app.views is static, so it
 * needs no instance getters.
 */
public interface DataBindingComponent {
}
