// Stand-in for androidx.databinding:databinding-runtime (not served): the component interface that the
// data binding compiler generates per app. The generated code here only hands it on.
package androidx.databinding;

public interface DataBindingComponent {
}
