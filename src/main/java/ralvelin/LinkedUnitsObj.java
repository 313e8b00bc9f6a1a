package ralvelin;

import java.util.ArrayList;
import java.util.List;

/**
 * The institutions linked to a main unit for one module: parallel lists of their ids, names and
 * cids.
 */
public class LinkedUnitsObj {
    public List LinkedInstid = new ArrayList();
    public List LinkedInstNames = new ArrayList();
    public List LinkedInstCid = new ArrayList();
}
