// Download manager replacement (no served package has it): the callback a request reports to, on the main looper.
package c.a.a;

public abstract class a_2 {
    // A retry is about to start.
    public void c(int id) {
    }

    // The response started; total is its content length, -1 when unknown.
    public void d(int id, long total) {
    }

    // Bytes written so far; only reported when total is known.
    public void b(int id, long progress, long total) {
    }

    // The file is complete at path.
    public void e(int id, String path) {
    }

    // Gave up; code is the last HTTP status, or 0 when no response came.
    public void a(int id, int code, String reason) {
    }
}
