// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
// per app with a getter for each binding adapter that needs an instance; no adapter here does.
package androidx.databinding;

public interface DataBindingComponent {
}
