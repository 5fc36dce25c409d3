package driver.order.info

/**
 * INVISIBLE hides but keeps space; GONE hides and drops the space.
 */
enum class Visibility {
    VISIBLE, // 보임
    INVISIBLE, // 가려짐
    GONE // 사라짐
}
