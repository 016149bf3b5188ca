// Stand-in for a Firestore core class (not served): an entry ordered by its path.
package com.google.firebase.firestore.core

class i_2(@JvmField val c: com.google.firebase.firestore.model.m_2)
