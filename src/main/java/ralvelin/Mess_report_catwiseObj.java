package ralvelin;

/**
 * A class of the larger program that this part names only (used only as a generic argument).
 */
public class Mess_report_catwiseObj {
}
