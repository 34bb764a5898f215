/*
 * A subclass of androidx.fragment.app.l whose constructor accepts a NetworkManager but keeps no
 * reference to it.
 */
package media.decoder;

public final class ProxyFragment extends androidx.fragment.app.l {
    public ProxyFragment(NetworkManager networkManager) {
    }
}
