// Stand-in for the video player library's player interface: holds only the event listener class.
package c.b.b.a;

import c.b.b.a.j1.c0;
import c.b.b.a.l1.g;

public interface q0 {
    abstract class a_2 {
        public void B(y0 timeline, Object manifest, int reason) {
        }

        public void J(c0 trackGroups, g trackSelections) {
        }

        public void e(boolean shuffle) {
        }

        public void f(int reason) {
        }

        public void y(boolean playWhenReady, int playbackState) {
        }

        public void D0(int repeatMode) {
        }

        public void j(a0 error) {
        }

        public void u(boolean isLoading) {
        }

        public void l() {
        }

        public void c(o0 parameters) {
        }
    }
}
