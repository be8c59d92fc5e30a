// Stand-in app server, points, VIP and apply area.
package appserver;

final class ShopApi {

    static void register(final AppServer s) {
    }

    private ShopApi() {
    }
}
