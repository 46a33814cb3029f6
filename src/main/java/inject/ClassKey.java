package inject;

/** Marks the generated classes that build or name one injected view model. */
public interface ClassKey {
}
