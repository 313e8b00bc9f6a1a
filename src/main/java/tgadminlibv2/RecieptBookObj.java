package tgadminlibv2;

import java.util.ArrayList;
import java.util.List;

/**
 * The receipt books of one unit and batch, as parallel lists: the book id, its entry type ("1"
 * receipt, "0" payment) and its tag.
 */
public class RecieptBookObj {
    public List Reciept_auto = new ArrayList();
    public List Reciept_enttype = new ArrayList();
    public List Reciept_book_tag = new ArrayList();
}
