// Stand-in for the androidx data-binding runtime (not served by any registry): the component type bindings are handed.
package androidx.databinding;

public interface DataBindingComponent {
}
