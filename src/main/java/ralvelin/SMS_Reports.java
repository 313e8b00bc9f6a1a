package ralvelin;

/**
 * A class of the larger program that this part names only (used only as a Logger name).
 */
public class SMS_Reports {
}
