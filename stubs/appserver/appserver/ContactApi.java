// Stand-in app server, contacts area.
package appserver;

final class ContactApi {

    static void register(final AppServer s) {
    }

    private ContactApi() {
    }
}
