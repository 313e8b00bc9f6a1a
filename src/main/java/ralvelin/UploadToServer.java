package ralvelin;

/**
 * A class of the larger program that this part names only (held in a field that nothing calls).
 */
public class UploadToServer {
}
