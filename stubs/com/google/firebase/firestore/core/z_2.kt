// Stand-in for Firestore's target under a machine-shortened name: the path it listens to.
package com.google.firebase.firestore.core

class z_2(@JvmField val path: com.google.firebase.firestore.model.m_2)
