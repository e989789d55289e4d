/*
 * Serializable record whose prefix field holds "Z", the letter the tests use in keys such as
 * Z1001; id and balance start null.
 */
package junit;

import java.io.Serializable;

public class DataBaseInstanceTypeZ implements Serializable {


    /**
     * A fixed serialVersionUID lets stored instances still deserialize after compatible edits to
     * this class.
     */
    private static final long serialVersionUID = 1L;

    public String prefix = "Z";

    public String id;
    public String balance;
    public String ownerId="O1001";

    public String getPrefix()
    {
        return prefix;
    }

    @Override
    public String toString() {
        return "DataBaseInstanceTypeZ [prefix=" + prefix + ", id=" + id + ", balance=" + balance + ", ownerId="
                + ownerId + "]";
    }

}
