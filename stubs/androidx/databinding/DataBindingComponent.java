// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime, not served): this app binds no adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
