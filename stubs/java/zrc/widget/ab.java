/*
 * Stand-in for the zrc pull-to-refresh list's listener (not served): a refresh or a load-more
 * starts.
 */
package zrc.widget;

public interface ab {

    void a();
}
