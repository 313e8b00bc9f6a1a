package ralvelin;

/**
 * A class of the larger program that this part names only (used only as a Logger name).
 */
public class New_Student_All_Fee_Collection_Details_Optimized_latest_finance {
}
