/*
 * Starts the first order load once posted to the swipe-refresh view, showing its spinner first.
 */
package app.order;

class RefreshOrdersRunnable implements Runnable {

    final OrdersFragment fragment;

    RefreshOrdersRunnable(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.swipeRefresh.setRefreshing(true);
        fragment.loadOrders();
    }
}
