package collections;

import androidx.compose.runtime.a_2;

import u40.Function2;
import u40.e_2;
import u40.f_2;
import u40.g_2;
import u40.h_2;
import u40.i_2;
import u40.j_2;
import u40.k_2;
import u40.m_2;
import u40.n_2;
import u40.q_2;
import u40.r_2;
import u40.s_2;
import u40.t_2;
import u40.u_2;
import u40.v_2;
import u40.w_2;
import u40.b_2;
import u40.c_2;

/**
 * One type callable at every listed arity. Function2 takes no leading Object arguments. Each
 * following interface adds one more Object before the trailing a_2 and Integer. From ten leading
 * Objects onward, a second trailing Integer is added. A new super-interface has to keep the
 * trailing a_2 and Integer parameters in the same order.
 */
public interface ComposableFunction extends Function2<a_2, Integer, Object>, q_2<Object, a_2, Integer, Object>, r_2<Object, Object, a_2, Integer, Object>, s_2<Object, Object, Object, a_2, Integer, Object>, t_2<Object, Object, Object, Object, a_2, Integer, Object>, u_2<Object, Object, Object, Object, Object, a_2, Integer, Object>, v_2<Object, Object, Object, Object, Object, Object, a_2, Integer, Object>, w_2<Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Object>, b_2<Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Object>, c_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Object>, e_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, f_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, g_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, h_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, i_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, j_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, k_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, m_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object>, n_2<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, a_2, Integer, Integer, Object> {
}
