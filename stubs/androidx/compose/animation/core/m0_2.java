// Stand-in for Compose's VectorizedAnimationSpec under a shortened name.
package androidx.compose.animation.core;

public interface m0_2 {
    boolean a();

    m_2 A(long playTimeNanos, m_2 initialValue, m_2 targetValue, m_2 initialVelocity);

    m_2 j(long playTimeNanos, m_2 initialValue, m_2 targetValue, m_2 initialVelocity);

    long b(m_2 initialValue, m_2 targetValue, m_2 initialVelocity);

    m_2 z(m_2 initialValue, m_2 targetValue, m_2 initialVelocity);
}
