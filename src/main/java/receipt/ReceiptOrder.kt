package receipt

/** A row of the new-order list, as tbOrder's receipt query (OrderDataSource.observeReceiptOrders) gives it. */
typealias ReceiptOrder = order.HomeOrderItem
