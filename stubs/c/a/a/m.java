// Download manager replacement (no served package has it): the request priority.
package c.a.a;

public enum m {
    HIGH
}
