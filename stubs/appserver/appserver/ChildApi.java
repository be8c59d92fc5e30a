// Stand-in app server, children area.
package appserver;

final class ChildApi {

    static void register(final AppServer s) {
    }

    private ChildApi() {
    }
}
