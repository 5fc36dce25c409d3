package app.socket

/**
 * 회사 오더 공유 변경 알림 수신 시, 오더 목록을 갱신한다.
 */
suspend fun SocketConnection.onReceiveCompanyOrderSharingChangeNotify() {
    // No packet data is used; the order list is re-synced with a null argument.
    orderRepository.sync(null)
}
