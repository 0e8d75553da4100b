// Stand-in for the OMID (Giphy-bundled) ad session: start() registers it, finish() removes it, and
// its state publisher keeps the last device volume pushed to it.
package com.iab.omid.library.giphy.adsession;

public class a {
    private final Publisher publisher = new Publisher();

    public void start() {
        com.iab.omid.library.giphy.b.a.a().a(this);
    }

    public void finish() {
        com.iab.omid.library.giphy.b.a.a().b(this);
    }

    public Publisher getAdSessionStatePublisher() {
        return publisher;
    }

    public static final class Publisher {
        private volatile float volume = -1f;

        public void a(float volume) {
            this.volume = volume;
        }

        public float getVolume() {
            return volume;
        }
    }
}
