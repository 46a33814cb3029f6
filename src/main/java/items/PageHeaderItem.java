package items;

/**
 * A page row placed before a page's ayas in the scroll reader.
 */
public class PageHeaderItem {
    private final int pageNo;

    public PageHeaderItem(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }
}
