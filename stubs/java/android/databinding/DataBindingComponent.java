// Stand-in for the data binding runtime (android.databinding): the component handed to bindings; the app's adapters are static, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
